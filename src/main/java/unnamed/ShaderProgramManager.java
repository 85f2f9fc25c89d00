/*
 * Manages GL shader programs through Config wrappers, using one shared instance that callers reach
 * through getInstance. createInstance must run first, or getInstance returns null. createProgram
 * hands out a program ID. link attaches the requester's fragment and vertex shaders, links the
 * program, and then checks the link status. delete detaches both shaders before it deletes the
 * program.
 */
package unnamed;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("UnusedDeclaration")
public class ShaderProgramManager
{
    private static final Logger logger = LogManager.getLogger();

    private static ShaderProgramManager instance;

    public static void createInstance()
    {
        instance = new ShaderProgramManager();
    }

    public static ShaderProgramManager getInstance()
    {
        return instance;
    }

    public void delete(ShaderProgram requester)
    {
        requester.getFragmentShader().detach(requester);
        requester.getVertexShader().detach(requester);

        Config.glDeleteProgram(requester.getProgram());
    }

    public int createProgram() throws ChainedException
    {
        int programID = Config.glCreateProgram();

        // A non-positive ID counts as failure and is raised as a ChainedException that includes
        // the ID.
        if (programID <= 0) {
            throw new ChainedException(new StringBuilder(decrypt(new char[]{}, "", 121)).append(programID).append(decrypt(new char[]{}, "", 181)).toString());
        }

        return programID;
    }

    public void link(ShaderProgram requester) throws IOException {
        requester.getFragmentShader().attach(requester);
        requester.getVertexShader().attach(requester);
        
        Config.glLinkProgram(requester.getProgram());

        int linkStatus = Config.glGetProgrami(requester.getProgram(), Config.GL_LINK_STATUS);
        // A failed link is only logged as warnings with both shader info logs; the method still
        // returns normally.
        if (linkStatus == 0) {
            logger.warn(new StringBuilder(decrypt(new char[]{}, "", 128)).append(requester.getVertexShader().getInfoLog()).append(decrypt(new char[]{}, "", 128)).append(requester.getFragmentShader().getInfoLog()).append(decrypt(new char[]{}, "", 201)).toString());

            // The program's own info log is read with a 32768-character limit.
            logger.warn(Config.glGetProgramInfoLog(requester.getProgram(), 32768));
        }
    }

    // Shifts each char by the given offset minus the cycling key char
    private static String decrypt(char[] input, String key, int encrypedByte) {
        // The offset cycles through the key, and each character is overwritten in the caller's
        // array before that array is wrapped as the result.
        int offset = 0;
        for (int i = 0; i < input.length; i++) {
            input[i] = (char) (input[i] + encrypedByte - key.charAt(offset % key.length()));
            offset++;
        }
        return new String(input);
    }
}
