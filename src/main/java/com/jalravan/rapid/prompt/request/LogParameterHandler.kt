/*
 * Takes a possibly null log parameter and passes it on to handleLog, whose body is empty.
 */
package com.jalravan.rapid.prompt.request

import com.jalravan.rapid.prompt.request.g.LogParameter

class LogParameterHandler : (LogParameter?) -> Unit {
    override fun invoke(logParameter: LogParameter?) {
        handleLog(logParameter)
    }

    fun handleLog(logParameter: LogParameter?) {

    }

}
