/*
 * Adapts the voice library's Logger.LoggerDelegate to YLog, sending debug and error messages there
 * and dropping info messages.
 */
package com.ixlevex.android.feature.voicecommands;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.voice.utils.logging.Logger;

public class LogFactory {

    public static Logger.LoggerDelegate getLogger() {
        return new Logger.LoggerDelegate() {
            @Override
            public void d(String tag, String text) {
                YLog.debug(tag, text);
            }

            @Override
            public void e(String tag, String text) {
                YLog.error(tag, text);
            }

            // Info-level messages are discarded, so only d and e calls reach YLog.
            @Override
            public void i(String tag, String text) {

            }
        };
    }
}
