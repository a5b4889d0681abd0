// Stand-in for the capture SDK's pending task: work of the session that can be cancelled.
package result;

public interface Task {
    void cancel();
}
