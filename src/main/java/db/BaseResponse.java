/*
 * Holds a numeric response code, with a setter that returns this for chaining.
 */
package db;

public class BaseResponse {
    public int code;


    public int getCode() {
        return code;
    }

    public BaseResponse setCode(int code) {
        this.code = code;
        return this;
    }

}
