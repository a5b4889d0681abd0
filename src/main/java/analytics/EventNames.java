package analytics;

/**
 * Event names and parameter keys shared by analytics calls.
 */
public interface EventNames {
    /* 事件：初始化 */
    String eventInit = "aoe_event_init";

    /* 事件：释放 */
    String eventRelease = "aoe_event_release";

    /* 关键字：CPU */
    String cpu = "cpu";

    /* 关键字：内存 */
    String memory = "mem";

    /* 关键字：耗时 */
    String timeCost = "timec";

    /* key：模块 tag */
    String moduleTag = "key_module_tag";
}
