package app.network;

/**
 * The answer of one web service call: the HTTP status code and the parsed body. The body is null
 * when the call did not succeed.
 */
public final class ApiResponse<T> {
    private final int code;
    private final T body;

    public ApiResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getBody() {
        return this.body;
    }

    /**
     * True for the 2xx status codes.
     */
    public final boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }

    public String toString() {
        return "ApiResponse(code=" + this.code + ", body=" + this.body + ")";
    }
}
