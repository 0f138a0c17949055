/*
 * Answers a request with a fixed greeting and, when the parameter map is non-empty, appends one
 * "key=value" line per parameter, showing only the first value of each.
 */
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EchoWorker implements RestWorker {

	public EchoWorker() {
		super();
	}

	@Override
	public boolean cacheReference() {
		return true;
	}

	@Override
	public String onRequest(Map params) {
		String resp="Thank you for calling EchoWorker. ";
		if (params.size()==0) { return resp; }
		resp += "\n\nHere are the parameters you passed: ";
		Set keys=params.keySet();
		Iterator keyIter=keys.iterator();
		while (keyIter.hasNext()) {
			String key=(String)keyIter.next();
			String[] val=(String[])params.get(key);
			// Only val[0] is echoed, so any further values for the same key are dropped.
			resp += "\n "+key+"="+val[0];
		}
		return resp;
	}
}
