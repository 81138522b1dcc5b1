package com.ixlevex.android.data.remote.exception

import com.ixlevex.android.data.remote.model.ErrorDto

/**
 * Exception thrown if a http code not 2xx is returned by a response
 * @param errorDto the error returned by the response
 * @param httpCode the http code returned by the response
 */
class ApiException : RuntimeException {
    /**
     * Set to -1 when no HTTP response is involved.
     */
    val httpCode: Int
    /**
     * Only set when built from an error response, whose errorMessage then becomes the exception
     * message.
     */
    val errorDto: ErrorDto?

    constructor(errorDto: ErrorDto, httpCode: Int) : super(errorDto.errorMessage) {
        this.httpCode = httpCode
        this.errorDto = errorDto
    }

    constructor(message: String) : super(message) {
        httpCode = -1
        this.errorDto = null
    }

    constructor(t: Throwable) : super(t) {
        httpCode = -1
        this.errorDto = null
    }
}
