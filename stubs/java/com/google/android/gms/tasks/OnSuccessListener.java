// Stand-in for Play services' OnSuccessListener (Play services are not on the device here): told a Task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
