/*
 * Generic response holder that adds success, message, status and a typed data payload to the code
 * in BaseResponse. Its own setters return this, so calls can be chained.
 */
package db;

public class ApiResponse<T> extends BaseResponse {
    public boolean success;
    public String message;
    public T data;

    public ApiResponse setSuccess(boolean success) {
        this.success = success;
        return this;
    }


    public T getData() {
        return data;
    }

    public int status;

    public ApiResponse setStatus(int status) {
        this.status = status;
        return this;
    }


    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The factory marks the result successful for any code, so a caller that wants a failure must
     * call setSuccess(false) afterwards.
     */
    public static ApiResponse withCode(int code) {
        ApiResponse result = new ApiResponse();
        result.setSuccess(true);
        // setCode returns BaseResponse, so it is called last here rather than chained with the
        // ApiResponse setters.
        result.setCode(code);
        return result;
    }

    public ApiResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ApiResponse setData(T data) {
        this.data = data;
        return this;
    }
}
