package pcp.com.pcpprobecoreprog;

public final class R {
  private R() {}

  public static final class attr {
    public static final int color=0x7e030004;

    private attr() {}
  }
  public static final class id {
    public static final int message=0x7e0900fa;
    public static final int title=0x7e0901a7;

    private id() {}
  }
  public static final class string {
    public static final int app_name=0x7e0f000a;

    private string() {}
  }
}
