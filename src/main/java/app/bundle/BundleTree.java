/*
 * Maps URLs to a stored URL string or a BundleInfo through a tree built from the segments that
 * splitUrl produces: scheme, then host, then each path segment. putUrl and putBundle walk the
 * tree, create any missing nodes and attach the value only to a last node they have just created,
 * so a path that already exists keeps its old value. lookupUrl and lookupBundle follow matching
 * children and return the value held by the node they reach. All four methods synchronize on the
 * static LOCK, so every instance in the process shares one monitor.
 */
package app.bundle;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

// Tree keyed by URL scheme, host and path segments; leaves hold a URL or a bundle.
public class BundleTree {
	public BundleTree.TreeNode root;
	public static final Object LOCK = new Object();

	public BundleTree() {
		this.root = new BundleTree.TreeNode();
		this.root.segment = "root";
		this.root.children = new ArrayList<>();
	}

	/**
	 * Returns the node itself when its own segment matches, otherwise the first child with that
	 * segment, or null. It creates an empty child list when there is none, so a node that was a
	 * leaf can gain children in a later put.
	 */
	public final BundleTree.TreeNode findChild(BundleTree.TreeNode node, String childSegment) {
		if(node.segment.equals(childSegment)) {
			return node;
		} else {
			if(node.children == null) {
				node.children = new ArrayList<>();
			}
			Iterator<BundleTree.TreeNode> childIterator = node.children.iterator();

			BundleTree.TreeNode child;
			do {
				if(!childIterator.hasNext()) {
					return null;
				}

				child = childIterator.next();
			} while(!child.segment.equals(childSegment));

			return child;
		}
	}

	public String lookupUrl(String url) {
		synchronized (LOCK) {
			Queue<String> segments = this.splitUrl(url);
			BundleTree.TreeNode node = this.root;

			do {
				if(node.children == null) {
					return null;
				}
				String publicName = segments.peek();
				int lastSize = segments.size();
				Iterator<BundleTree.TreeNode> childIterator = node.children.iterator();

				while(childIterator.hasNext()) {
					BundleTree.TreeNode child = childIterator.next();
					if(child.segment.equals(publicName)) {
						segments.poll();
						node = child;
						break;
					}
				}

				// If no child matched, the queue size is unchanged, which means the path is not in
				// the tree.
				if(lastSize == segments.size()) {
					return null;
				}
			} while(segments.size() > 0);

			return BundleTree.TreeNode.getUrl(node);
		}
	}

	public BundleInfo lookupBundle(String url) {
		synchronized (LOCK) {
			Queue<String> segments = this.splitUrl(url);
			BundleTree.TreeNode node = this.root;

			do {
				String publicName = segments.peek();
				int lastSize = segments.size();
				Iterator<BundleTree.TreeNode> childIterator = node.children.iterator();

				while(childIterator.hasNext()) {
					BundleTree.TreeNode child = childIterator.next();
					if(child.segment.equals(publicName)) {
						segments.poll();
						node = child;
						break;
					}
				}

				if(lastSize == segments.size()) {
					return null;
				}

				if(!node.segment.equalsIgnoreCase("root") && node.children == null) {
					return BundleTree.TreeNode.getBundle(node);
				}
			} while(segments.size() > 0);

			return BundleTree.TreeNode.getBundle(node);
		}
	}

	public void putBundle(String url, BundleInfo bundle) {
		synchronized (LOCK) {
			BundleTree.TreeNode node = this.root;
			Queue<String> segments = this.splitUrl(url);

			do {
				String segment = segments.poll();
				BundleTree.TreeNode parent = this.findChild(node, segment);
				if(parent == null) {
					parent = new BundleTree.TreeNode();
					parent.segment = segment;
					// A new intermediate node gets an empty child list. Only the node for the last
					// segment receives the bundle and keeps children null, which is how
					// lookupBundle recognises a leaf.
					if(segments.size() != 0) {
						parent.children = new ArrayList<>();
					} else {
						BundleTree.TreeNode.setBundle(parent, bundle);
					}

					// node.children cannot be null here because findChild has just created it if
					// needed.
					node.children.add(parent);
				}

				node = parent;
			} while(segments.size() > 0);

		}
	}

	public final Queue<String> splitUrl(String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		List<String> pathSegments = uri.getPathSegments();
		// Scheme or host may be null and are then queued as empty segments, so the queue keeps
		// their places.
		Queue<String> segments = new LinkedBlockingDeque<>();
		segments.add(scheme == null ? "" : scheme);
		segments.add(host == null ? "" : host);
		Iterator<String> pathIterator = pathSegments.iterator();

		while(pathIterator.hasNext()) {
			String segment = pathIterator.next();
			segments.add(segment);
		}

		return segments;
	}

	/**
	 * Follows the same walk as putBundle, but stores the string argument as the url of the new
	 * last node.
	 */
	public void putUrl(String url, String bundle) {
		synchronized (LOCK) {
			BundleTree.TreeNode node = this.root;
			Queue<String> segments = this.splitUrl(url);

			do {
				String segment = segments.poll();
				BundleTree.TreeNode parent = this.findChild(node, segment);
				if(parent == null) {
					parent = new BundleTree.TreeNode();
					parent.segment = segment;
					if(segments.size() != 0) {
						parent.children = new ArrayList<>();
					} else {
						BundleTree.TreeNode.setUrl(parent, bundle);
					}

					node.children.add(parent);
				}

				node = parent;
			} while(segments.size() > 0);

		}
	}

	/**
	 * Static accessors take the node as an argument, and the setters return the value they store.
	 */
	public static class TreeNode {
		public String segment;
		public BundleInfo bundle;
		public ArrayList<BundleTree.TreeNode> children;
		public String url;

		public TreeNode() {
		}

		public static String getUrl(BundleTree.TreeNode node) {
			return node.url;
		}

		public static BundleInfo getBundle(BundleTree.TreeNode node) {
			return node.bundle;
		}

		public static BundleInfo setBundle(BundleTree.TreeNode node, BundleInfo bundle) {
			node.bundle = bundle;
			return bundle;
		}

		public static String setUrl(BundleTree.TreeNode node, String url) {
			node.url = url;
			return url;
		}
	}
}
