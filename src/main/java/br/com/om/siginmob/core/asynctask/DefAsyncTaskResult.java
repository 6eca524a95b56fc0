package br.com.om.siginmob.core.asynctask;

/**
 * Resultado genérico de uma tarefa assíncrona, cujo erro é sempre uma <code>Exception</code>.
 *
 * @param <ResultType> Tipo para este resultado.
 */
public class DefAsyncTaskResult<ResultType> extends AsyncTaskResult<ResultType, Exception> {
    /**
     * Passes the value and the exception straight to the base result.
     */
    public DefAsyncTaskResult(ResultType value, Exception throwable) {
        super(value, throwable);
    }
}
