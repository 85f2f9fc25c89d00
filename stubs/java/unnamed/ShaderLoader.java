// Stand-in for the game's shader object (engine class not in this program): one vertex or fragment shader of a program, by name, shared by the programs it is attached to; compiles nothing.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ShaderLoader {
    private final ShaderType type;
    private final String name;
    private final Set<Integer> programs = new HashSet<Integer>();

    private ShaderLoader(ShaderType type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The shader of that type and name, made once and then shared. */
    public static ShaderLoader load(ResourceManager2 resourceManager, ShaderType type, String name) {
        ShaderLoader shader = type.getLoadedShaders().get(name);
        if (shader == null) {
            shader = new ShaderLoader(type, name);
            type.getLoadedShaders().put(name, shader);
        }
        return shader;
    }

    public void attach(ShaderProgram program) {
        // A program counts once here however often it is attached; the game's shader counts every
        // attach.
        this.programs.add(program.getProgram());
    }

    /** Detaches it from the program; a shader no program uses is forgotten. */
    public void detach(ShaderProgram program) {
        this.programs.remove(program.getProgram());
        if (this.programs.isEmpty()) {
            this.type.getLoadedShaders().remove(this.name);
        }
    }

    /** The compiler's messages: nothing is compiled here. */
    public String getInfoLog() {
        return "";
    }

    public String getShaderFilename() {
        return this.name;
    }

    public enum ShaderType {
        VERTEX_SHADER,
        FRAGMENT_SHADER;

        private final Map<String, ShaderLoader> loadedShaders = new HashMap<String, ShaderLoader>();

        public Map<String, ShaderLoader> getLoadedShaders() {
            return this.loadedShaders;
        }
    }
}
