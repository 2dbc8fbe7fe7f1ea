package cn.smssdk;

/** Stand-in for SMSSDK's EventHandler: told before and after each SMS request. */
public abstract class EventHandler {
    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
