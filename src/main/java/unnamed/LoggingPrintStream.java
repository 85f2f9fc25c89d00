/*
 * Redirects println calls to a log4j logger at info level, tagging each message with a domain
 * label and the source file and line of the code that called println. The wrapped output stream is
 * handed to the superclass, but the two overridden println methods only log and do not write to
 * it.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream
    {
        private static final Logger LOGGER = LogManager.getLogger();
        /**
         * Domain label fixed at construction and passed as the first argument of every log call.
         */
        private final String domain;

        public LoggingPrintStream(String domainIn, OutputStream outStream)
        {
            super(outStream);
            this.domain = domainIn;
        }

        @Override
        public void println(String string)
        {
            this.log(string);
        }

        @Override
        public void println(Object object)
        {
            // String.valueOf turns a null object into the text null instead of throwing.
            this.log(String.valueOf(object));
        }

        private void log(String string)
        {
            StackTraceElement[] list = Thread.currentThread().getStackTrace();
            // Index 3 skips getStackTrace, log and println to reach the frame of the code that
            // called println, whose file name and line number go into the message.
            StackTraceElement stacktraceelement = list[Math.min(3, list.length)];
            LOGGER.info(decrypt(new char[]{}, "", 175), new Object[] {this.domain, stacktraceelement.getFileName(), Integer.valueOf(stacktraceelement.getLineNumber()), string});
        }
        // Shifts each char by the given amount minus the matching key char.
        private static String decrypt(final char[] initArr, String keyStr, final int costheta) {
            final char[] charArray = keyStr.toCharArray();
            int n = 0;
            for (int i = 0; i < initArr.length; ++i) {
                initArr[i] += (char)(costheta - charArray[n++ % charArray.length]);
            }
            return new String(initArr);
        }
    }
