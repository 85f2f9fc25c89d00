/*
 * Receives a float progress value for a given living entity.
 */
package unnamed;

public interface ProgressListener {
   void onProgress(LivingEntity entity, float progress);
}
