package atcommand;

/**
 * A module found by discovery: its place in the list, IP, MAC and module id.
 */
public class ModuleInfo {
    public int id;
    public String ip;
    public String mac;
    public String moduleId;

    @Override
    public String toString() {
        return "ModuleInfo{id=" + id + ", ip=" + ip + ", mac=" + mac + ", moduleId=" + moduleId + "}";
    }
}
