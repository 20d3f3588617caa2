// Bukkit API stand-in.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a listener's method that handles the event type of its parameter. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
