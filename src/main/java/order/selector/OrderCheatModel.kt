package order.selector

/** How a list request or grab was set off (1 pull, 2 automatic, 3 sort change); sent with it. */
class OrderCheatModel {
    /**
     * Starts at 0, none of the listed causes, until a caller sets it.
     */
    var cheatType: Int = 0
}
