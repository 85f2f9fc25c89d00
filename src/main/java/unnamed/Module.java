/*
 * Holds the shared state of a toggleable feature unit (name, shown name, key bind, category,
 * color, on/off flag) and gives empty hooks that subclasses override. toggle flips the flag,
 * queues a short info notification, sets the transition value from the display-name width, then
 * calls onEnable or onDisable after the flag has changed.
 */
package unnamed;

import io.netty.util.internal.ThreadLocalRandom;

public class Module {
 private String name;
 private String displayName;
 private int bind;
 private Category category;
 private int color;
 public boolean enabled;
 public GameClient mc = GameClient.getInstance();
 protected final EventManager eventManager = new EventManager();
 private int transition;

 public Module(String name, String display, int bind, Category category, int color) {
  this.name = name;
  this.displayName = display;
  this.bind = bind;
  this.category = category;
  this.color = color;
  // setup runs inside this constructor, so a subclass override runs before that subclass's own
  // field initializers and constructor body.
  setup();
 }

 public void toggle() {
  if (enabled) {
   NotificationManager.queue.add(new Notification(getName() + decrypt(new char[]{}, "", 228), 250L, NotificationType.INFO));
   // Width is measured on the name with formatting stripped; for a 60-pixel name this gives 35 on
   // disable and 85 on enable.
   this.transition = (GameClient.fontRenderer.getStringWidth(TextUtils.stripFormatting(getDisplayName())) - 25);
   enabled = false;
   onDisable();
  } else {
   NotificationManager.queue.add(new Notification(getName() + decrypt(new char[]{}, "", 186), 250L, NotificationType.INFO));
   this.transition = (GameClient.fontRenderer.getStringWidth(TextUtils.stripFormatting(getDisplayName())) + 25);
   enabled = true;
   onEnable();
  }
 }

 public int getBind() {
  return bind;
 }

 public int getColor() {
  return color;
 }

 public void setBind(int bind) {
  this.bind = bind;
 }

 public Category getCategory() {
  return category;
 }

 public String getDisplayName() {
  return displayName;
 }

 public void setDisplayName(String displayname) {
  this.displayName = displayname;
 }

 public String getName() {
  return name;
 }

 public boolean isEnabled() {
  return enabled;
 }

 /**
  * Unlike toggle, this only sets the flag: no notification, no transition change, and neither hook
  * is called.
  */
 public void setEnabled(boolean enabled) {
  this.enabled = enabled;
 }

 /**
  * The result is at least min and below max; min must be less than max.
  */
 public static int randomInt(int min, int max) {
  return ThreadLocalRandom.current().nextInt(min, max);
 }

 public int getTransition() {
  return transition;
 }

 public void setTransition(int transition) {
  this.transition = transition;
 }

 public boolean getState() {
  return enabled;
 }

 public void onTick() {}

 public void onRender() {}

 public void onEnable() {}
 // Called when the module is enabled

 public void onDisable() {}
 // Called when the module is disabled

 public void onUpdate() {}

 public void setup() {}

 public void onKey() {}

 // Shifts each char by the offset minus the matching key char
 private static String decrypt(char[] array, String key, int offset) {
  // Chars are changed in place in the given array, and the returned String is built from it.
  for (int i = 0, j = 0; j < array.length; j++) {
   array[j] += offset - key.charAt(i++ % key.length());
  }
  return new String(array);
 }
}
