package common;

/** The datalogger serial the local screens send; the module answers over its own network. */
public class DataLogConstants {
    public static final String datalogSn = "0000000000";
}
