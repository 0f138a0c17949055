/*
 * Answers a benefits query. onRequest reads the first "user" and "type" values, and only for type
 * "full_time_employee" does it look the user up with lookupUser. That lookup uses a fixed table of
 * two IDs written in the code, and the matching Employee's plans are formatted into one sentence.
 * Every other case returns the default "invalid parameters passed".
 */
import java.util.Map;

public class EmpBenefits implements RestWorker {
	
	class Employee {
		String firstname;
		String lastname;
		String medicalPlan;
		String dentalPlan;
		String retirementPlan;
		
		public String getFullName() {
			return firstname+" "+lastname;
		}

		public String getMedicalPlan() {
			return medicalPlan;
		}

		public String getDentalPlan() {
			return dentalPlan;
		}

		public String getRetirementPlan() {
			return retirementPlan;
		}
	}
	
	/**
	 * Returns null for any ID other than the two matched below; the caller treats null as keeping
	 * its default response.
	 */
	private Employee lookupUser(String SSID) {
		Employee emp=null;
		if (SSID.equals("123-45-6789")) {
			emp = new Employee();
			emp.firstname = "John";
			emp.lastname = "Doe";
			emp.dentalPlan = "USDental";
			emp.medicalPlan = "USMedical_HMO_Family";
			emp.retirementPlan = "Aggressive";
		}
		else if (SSID.equals("111-22-3333")) {
			emp = new Employee();
			emp.firstname = "Jane";
			emp.lastname = "Doe";
			emp.dentalPlan = "USDental";
			emp.medicalPlan = "USMedical_Single";
			emp.retirementPlan = "Moderate";			
		}
		
		return emp;
	}
	
	public boolean cacheReference() {
		return false;
	}

	public String onRequest(Map params) {
		String response = "invalid parameters passed";
		String[] userParam = (String[])params.get("user");
		String[] typeParam = (String[])params.get("type");
		// A missing or empty array for either key stops here, before index 0 is read.
		if (userParam == null || userParam.length == 0 || typeParam == null || typeParam.length == 0) {
			return response;
		}
		String userSSID = userParam[0];
		String userType = typeParam[0];
		
		// SSID is supplied, along with type="full_time_employee"
		if (userType.equals("full_time_employee")) {
			Employee emp = lookupUser(userSSID);
			// An unknown ID falls through, leaving the default response unchanged.
			if (emp!=null) { 
				String medPlan = emp.getMedicalPlan();
				String dntPlan = emp.getDentalPlan();
				String retPlan = emp.getRetirementPlan();
				response = "User " + emp.getFullName() + " has medical plan: " + medPlan + ", and dental plan: " + dntPlan + ", and retirement plan: " + retPlan;
			}
		}

		return response;
	}
}
