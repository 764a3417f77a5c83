/*
 * OK action for the success dialog that pops navigation back to the entry named "MoneyRouter".
 */
package app.transfer.money;

import dialog.NavigationAction;

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;

public final class MoneyRouterNavigation implements NavigationAction {
    @Override
    public final void route() {
        Navigation.INSTANCE.getClass();
        Navigation.backTo("MoneyRouter");
    }
}
