// Stand-in for com.google.android.play.core.tasks.OnCompleteListener: told when a task has completed.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
