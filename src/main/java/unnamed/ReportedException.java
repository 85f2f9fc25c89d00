/*
 * Unchecked exception that carries a crash report and answers getCause and getMessage from that
 * report rather than storing its own.
 */
package unnamed;

public class ReportedException extends RuntimeException {
	private final CrashReport report;
	public ReportedException(CrashReport crashReport)
	{
		this.report = crashReport;
	}

	public CrashReport getReport()
	{
		return this.report;
	}

	@Override
	public Throwable getCause()
	{
		return this.report.getCause();
	}

	@Override
	public String getMessage()
	{
		return this.report.getDescription();
	}
}
