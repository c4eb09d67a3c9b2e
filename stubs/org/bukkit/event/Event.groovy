// Stand-in for Bukkit's events.
package org.bukkit.event

import java.lang.annotation.*

interface Listener {}

@Retention(RetentionPolicy.RUNTIME) @interface EventHandler {}

class Event { boolean cancelled }
