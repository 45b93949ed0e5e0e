/*
 * A fallback action that holds an owning launch activity and a kind; AbstractLaunchActivity passes
 * 1 for a manual start and 0 on resume. For every kind, execute only checks that the owner is
 * non-null.
 */
package app.launch;

import java.util.Objects;

import app.promo.FallbackAction;

public final class ActivityNotifier implements FallbackAction
{
    public final int kind;
    public final AbstractLaunchActivity owner;

    public ActivityNotifier(AbstractLaunchActivity owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        switch (kind)
        {
            case 0:
                Objects.requireNonNull(owner);
                return;
            default:
                Objects.requireNonNull(owner);
                return;
        }
    }
}
