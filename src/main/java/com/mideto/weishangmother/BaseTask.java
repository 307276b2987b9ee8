/*
 * An AsyncTask subclass that adds nothing; its three type parameters pass straight through.
 */
package com.mideto.weishangmother;

import android.os.AsyncTask;

public abstract class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
