package dev.obvomex.npr.compat.impl.perms;

import dev.obvomex.npr.NoPlayerReports;
import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.util.Basic;
import dev.obvomex.npr.listener.MessageListener;
import dev.obvomex.npr.util.MessageContext;

public class PermissionsCompat extends Compat<Basic> {

    public PermissionsCompat() {
        super("NoPlayerReporting");
    }

    @Override
    public boolean shouldSend(MessageContext context) {
        // Players with the allow permission have the event fired through the plugin manager here,
        // marked as forced so that MessageListener passes it through, and false is returned.
        if (context.getPlayer().hasPermission("npr.reporting.allow")) {
            MessageListener.setForced(true);
            NoPlayerReports.getPluginManager().callEvent(context.getEvent());
            return false;
        }

        if (context.getPlayer().hasPermission("npr.reporting.disallow"))
            return true;

        return true;
    }
}
