/*
 * Builds a tree of interceptor calls timed with SystemClock.uptimeMillis: startInterceptor opens a
 * node under the current one, and endCurrent, endUntil and endAll close nodes by walking parent
 * links. getNodes flattens the tree in preorder and computes each node's self time. toSummary and
 * toMap report those times by interceptor class name and leave out negative ones. Starts and ends
 * must be balanced, and endCurrent needs an open node.
 */
package app.dalnevia;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

public class InterceptorTrace {

    /**
     * Innermost node still open; new nodes attach under it and the end methods walk up from it
     * through parent links.
     */
    public InterceptorNode current;
    public InterceptorNode root;

    /**
     * Preorder list built once by getNodes and returned unchanged afterwards, so nodes added later
     * never appear in it.
     */
    public List<InterceptorNode> nodes;

    public static class InterceptorNode {
        public Interceptor interceptor;
        public long startTime;
        public long endTime;
        public InterceptorNode parent;

        public List<InterceptorNode> children = new ArrayList<>();
        public long duration;

    }


    public void startInterceptor(Interceptor interceptor) {
        InterceptorNode node = new InterceptorNode();
        node.interceptor = interceptor;
        node.startTime = SystemClock.uptimeMillis();
        // The first node of the trace becomes both root and current; later ones nest under
        // whichever node is open.
        if (current == null) {
            current = node;
            root = node;
        } else {
            current.children.add(node);
            node.parent = current;
            current = node;
        }
    }

    public void endCurrent() {
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    public void endUntil(Interceptor interceptor) {
        // Matches by reference and stops at the matching node without stamping it; if no open node
        // matches, every node is ended and current becomes null.
        while (current != null && current.interceptor != interceptor) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public void endAll() {
        while (current != null) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public InterceptorNode getRoot() {
        return root;
    }

    /**
     * 前序遍历，并计算每个节点自身耗时（不含子节点）。
     */
    public List<InterceptorNode> getNodes() {

        if (null != nodes) {
            return nodes;
        }
        nodes = new ArrayList<>();

        if (root == null) {
            return nodes;
        }

        Stack<InterceptorNode> stack = new Stack<>();
        stack.push(root);

        while (!stack.isEmpty()) {
            InterceptorNode node = stack.pop();
            if (node != null) {
                nodes.add(node);
                node.duration = node.endTime - node.startTime;
                // Children are pushed in reverse so they pop in insertion order, giving preorder.
                // Example: a parent spanning 0–100 with children 10–30 and 40–70 gets 100 − 20 −
                // 30 = 50.
                for (int i = node.children.size() - 1; i >= 0; i--) {
                    InterceptorNode child = node.children.get(i);
                    node.duration -= (child.endTime - child.startTime);
                    stack.push(child);
                }
            }
        }
        return nodes;
    }

    public InterceptorNode getCurrent() {
        return current;
    }

    public String toSummary() {
        //return interceptor:duration
        StringBuilder builder = new StringBuilder();
        for (InterceptorNode node : getNodes()) {
            if (node.duration >= 0) {
                builder.append(node.interceptor.getClass().getName()).append(":").append(node.duration).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }


    public Map<String, Long> toMap() {
        Map<String,Long> map = new HashMap<>();

        for (InterceptorNode node : getNodes()) {
            if (node.duration >= 0) {
                // Nodes whose interceptors share a class share one key, so the one later in
                // preorder wins.
                map.put(node.interceptor.getClass().getName(), node.duration);
            }
        }
        return map;
    }
}
