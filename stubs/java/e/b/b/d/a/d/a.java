// Stand-in for com.google.android.play.core.tasks.OnCompleteListener (minified e.b.b.d.a.d.a): told when a
// task has completed.
package e.b.b.d.a.d;

public interface a {
    void a(e_2 task);
}
