/*
 * Single-method callback for signalling that some work has finished.
 */
package com.zallalio.myfuelprice.mvvm.view;

public interface CompletedListener {
    void onCompleted();
}
