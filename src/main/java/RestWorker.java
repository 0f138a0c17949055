/*
 * Contract for named handlers: reuse choice and text reply per request.
 */
import java.util.Map;

public interface RestWorker {

	public boolean cacheReference();

	public String onRequest(Map params);
}
