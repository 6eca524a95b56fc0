/*
 * Immutable pair carrying an asynchronous task's result or the error it raised, both fixed in the
 * constructor.
 */
package br.com.om.siginmob.core.asynctask;

public class AsyncTaskResult<Result, Error extends Throwable> {
	private final Result result;
    private final Error error;

    public AsyncTaskResult(Result aResult, Error anError){
        result = aResult;
        error = anError;
    }

    public Result getResult(){
        return result;
    }

    public Error getError(){
        return error;
    }
}
