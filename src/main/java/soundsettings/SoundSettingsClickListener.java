package soundsettings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsView;

/**
 * A sound row's click. Every row (index 0 to 6) goes to onClickMenuItemSound, which tells the rows
 * apart by the view's id.
 */
public final class SoundSettingsClickListener extends DebouncingOnClickListener {
    private final SoundSettingsView target;
    public final int index;

    public SoundSettingsClickListener(SoundSettingsView target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void doClick(View v) {
        target.onClickMenuItemSound(v);
    }
}
