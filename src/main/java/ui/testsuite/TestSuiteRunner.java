/*
 * Runnable that, when run, calls TestSuiteActivity.d on the stored activity when action is 0, and
 * TestSuiteActivity.c for any other action value.
 */
package ui.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunner implements Runnable {
    public final TestSuiteActivity activity;
    public final int action;

    public TestSuiteRunner(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
               TestSuiteActivity.d(activity);
                break;
            default:
                TestSuiteActivity.c(activity);
                break;
        }
    }
}
