/*
 * Declares fetch and query calls that hand their results to a Callback2, along with the plain data
 * holders they exchange; DEFAULT answers both at once.
 */
package app.rpc3;

public interface HttpApi {
  /** Implementation that answers every call with an empty result. */
  HttpApi DEFAULT = new HttpApi() {
    @Override
    public void fetch(Request2 request, Callback2<Target2> callback) {
      // Runs before fetch returns; every call gets the same instance, whose value is null.
      callback.onResult(Target2.EMPTY);
    }

    @Override
    public void query(Query2 query, Callback2<Response2> callback) {
      // Every call gets the same instance, with numbers zero and strings null.
      callback.onResult(Response2.EMPTY);
    }
  };

  void fetch(Request2 request, Callback2<Target2> callback);
  void query(Query2 query, Callback2<Response2> callback);

  public interface Callback2<T> {
    void onResult(T result);
  }

  class Target2 {
    public static final Target2 EMPTY = new Target2();
    public String value;
  }

  class Request2 {
    public String url;
  }

  class Response2 {
    public static final Response2 EMPTY = new Response2();
    public float score;
    public String name;
    public int code;
    public int count;
    public String message;
    public int type;
    public String text;
  }

  class Query2 {
    public String text;
    public int end;
    public int start;
  }
}
