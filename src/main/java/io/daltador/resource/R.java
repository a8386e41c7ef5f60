package io.daltador.resource;

public final class R {
  private R() { }

  public static final class string {
    private string(){}

    public static final int coins_exchange = 2131886315;

    public static final int exchange_invalidInput=2131886634;

    public static final int exchange_invalidInput_over_max=2131886635;

    public static final int exchange_invalidInput_zero=2131886636;

    public static final int exchange_confirm=2131886633;

    public static final int wallet_coins=2131887343;

    public static final int wallet_content_1=2131887344;

    public static final int wallet_content_2=2131887345;

    public static final int wallet_content_3=2131887346;

    public static final int wallet_earnings=2131887347;

    public static final int wallet_maximum_amount=2131887348;

    public static final int wallet_pay_now=2131887349;

    public static final int wallet_welcome_btn=2131887350;

    public static final int wallet_welcome_title=2131887351;

    public static final int exchange_success=2131886637;

    public static final int general_diamond=2131886755;

    public static final int gift_toast_sent=2131886777;

    public static final int LEMONS=2131886114;

    public static final int gift_send=2131886768;

    public static final int help_center=2131886810;

    public static final int transaction_history=2131887283;

    public static final int gift_chat_body_sent=2131886764;

    public static final int gift_effect=2131886765;

    public static final int incentive_program_general=2131886832;

    public static final int coin_get_paid=2131886314;

    public static final int get_diamonds=2131886760;

    public static final int exchange_coin_to_diamond_description=2131886632;

    public static final int send_diamonds=2131887127;

    public static final int send_diamonds_way=2131887128;

    public static final int general_wallet=2131886757;

    public static final int general_share=2131886756;

  }

  public static final class drawable {
    private drawable(){}

    public static final int ic_incentive_program=2131231313;

  }
}
