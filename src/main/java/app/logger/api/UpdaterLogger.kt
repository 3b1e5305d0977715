package app.logger.api

import f.d.d.o_2

/**
 * Source of extra parameters for the bound page; params may be null.
 */
interface UpdaterLogger {
    val params: o_2?
}
