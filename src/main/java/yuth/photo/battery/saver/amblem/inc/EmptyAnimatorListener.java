package yuth.photo.battery.saver.amblem.inc;

import com.b.a.a;
import com.b.a.b;

/**
 * Every callback of b is a no-op.
 */
class EmptyAnimatorListener implements b {

    final SaverActivity activity;

    EmptyAnimatorListener(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a animation) {
    }

    @Override
    public void b(a animation) {
    }

    @Override
    public void c(a animation) {
    }

    @Override
    public void d(a animation) {
    }
}
