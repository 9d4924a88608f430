// Stand-in for com.google.android.play.core.tasks.Task (minified e.b.b.d.a.d.e_2): the outcome of an
// asynchronous call. The stand-in's calls finish at once, so every task is already complete.
package e.b.b.d.a.d;

public class e_2 {
    private final boolean successful;
    private final Object result;

    public e_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    /** addOnCompleteListener: the task is complete, so the listener is called at once. */
    public e_2 a(a listener) {
        listener.a(this);
        return this;
    }

    /** isSuccessful */
    public boolean g() {
        return successful;
    }

    /** getResult */
    public Object e() {
        return result;
    }
}
