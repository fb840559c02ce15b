/*
 * Uniform response envelope: code 1 with msg "success" and optional data, or code 0 with an error
 * message and no data. The tests read these as $.code, $.msg and $.data.
 */
package top.jalmelio.demo.pojo;

public class Result {

    private Integer code;//1 成功，0 失败
    private String msg;
    private Object data;

    public Result() {
    }

    public Result(Integer code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Result success() {
        return new Result(1, "success", null);
    }

    public static Result success(Object data) {
        return new Result(1, "success", data);
    }

    /**
     * data is left null here, so a caller must check code before reading data.
     */
    public static Result error(String msg) {
        return new Result(0, msg, null);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
