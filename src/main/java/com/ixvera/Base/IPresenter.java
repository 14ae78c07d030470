package com.ixvera.Base;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A presenter follows the lifecycle of the screen that owns it.
 */
public interface IPresenter extends DefaultLifecycleObserver {
}
