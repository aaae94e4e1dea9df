package core.helper;

public class CollectHelper {
}
