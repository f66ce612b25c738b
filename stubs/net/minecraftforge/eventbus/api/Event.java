// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

/**
 * No cancellation here, unlike Forge's Event.
 */
public class Event {
    private Result result = Result.DEFAULT;

    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }
    public enum Result { DENY, DEFAULT, ALLOW }
}
