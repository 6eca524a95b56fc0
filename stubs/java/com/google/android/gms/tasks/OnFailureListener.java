// Stand-in for Play services' OnFailureListener (Play services are not on the device here): told why a Task failed.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {

    void onFailure(@NonNull Exception e);
}
