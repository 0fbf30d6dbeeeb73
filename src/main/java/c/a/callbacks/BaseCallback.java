package c.a.callbacks;

/**
 * Subclasses must implement all three hooks, because none has a default body.
 */
public abstract class BaseCallback {

     public abstract void onStart();

     public abstract void onStop();

     public abstract void onReset();
}
