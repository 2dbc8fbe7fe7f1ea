/*
 * Selects a pattern on the server and then reports it to AccountManager. getTask wraps the nested
 * server task, which calls accountApi.selectPattern, and maps its PatternResult into a
 * notification plus a null Void result, so callers see only success or failure.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.PatternResult;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class SelectPatternTask extends ProxyTask<Void> {
    private int selectPattern;
    private AccountRepository accountApi;

    public SelectPatternTask(AccountRepository accountApi, int selectPattern) {
        this.selectPattern = selectPattern;
        this.accountApi = accountApi;
    }

    @Override
    protected IAsyncTask<Void> getTask() {
        return Tasks.create(new SelectPatternServerTask(this.accountApi, this.selectPattern))
                .map(new Func1<PatternResult, Void>() {
                    @Override
                    public Void call(PatternResult patternResult) throws Exception {
                        // 通知模式改变
                        AccountManager.notifyPatternChange(selectPattern, patternResult);
                        // Returns null because the task's data type is Void; the notification
                        // above is its only effect on success.
                        return null;
                    }
                });
    }

    /**
     * Turns the repository's Single into a task so getTask can map its result.
     */
    private static class SelectPatternServerTask extends SingleAsyncTask<PatternResult> {
        private int pattern;
        private AccountRepository accountApi;

        public SelectPatternServerTask(AccountRepository accountApi, int pattern) {
            this.pattern = pattern;
            this.accountApi = accountApi;
        }

        @Override
        protected Single<PatternResult> getRequestSingle() throws Exception {
            return this.accountApi.selectPattern(this.pattern);
        }
    }
}
