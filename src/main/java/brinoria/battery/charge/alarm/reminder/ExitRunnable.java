/*
 * Finishes Main_Activity when run; because it is a Runnable, it can be posted to a Handler for a
 * delayed exit.
 */
package brinoria.battery.charge.alarm.reminder;

class ExitRunnable implements Runnable {
    final Main_Activity activity;

    ExitRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
