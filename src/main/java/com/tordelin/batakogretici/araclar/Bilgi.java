/*
 * Holds fixed Turkish tutorial texts for the card game batak as public static final strings: a
 * suggestion after some games, bidding tips, two explanations of a raised bid, the general rules
 * and an introduction to the app's screen; it has no methods and no changing state.
 */
package com.tordelin.batakogretici.araclar;

public class Bilgi {

	/**
	 * Tells the player they have played about 10 games, the same number as
	 * Ayar.maxOynananOyunSayisi, and invites them to tap the picture to download another game.
	 */
	public static final String BATAKCI_ONERI = "Yaklaşık olarak 10 oyun oynadınız ve artık kendinizi biraz daha ciddi bir şekilde test edebilirsiniz.\n\nResme tıklayarak Batakçı oyunumuzu indirebilirsiniz.";
	
	/**
	 * Bidding tips: pick trump from the longest suit or from a short suit of high cards, count
	 * side winners, and note that with a 3-3-3-4 split a suit can go around at most three times.
	 * With a void, small trumps may be counted. Worked in the text: an estimate of 8, with a
	 * minimum bid of 5, suggests bidding 6, at the risk that someone bids exactly our number and
	 * we cannot raise. The concatenated literals form one compile-time constant.
	 */
	public static final String IHALE_ISLEM1 = "İhale ipuçları;\n\n"
			+ "Seçeceğimiz koz çoğunlukla elimizdeki en fazla kağıt sayısına sahip olan seri olmalıdır. "
			+ "Sayıca az ancak kart değerleri yüksek bir serinin (kafa kartlar) olması durumunda bu seri de değerlendirilebilir.\n\n"
			+ "Koz seçimi sırasında önemli olan noktalardan bir tanesi ise yan olarak sayılacak kartların da doğru seçilmesidir. "
			+ "4 kişilik ihaleli oyunlarda her bir serinin oyunculara eşit sayıda dağılması durumunda (3-3-3-4) en fazla 3 kere dönme ihtimali vardır.\n\n"
			+ "İhale sayımızı hesaplarken elimizde olmayan bir seri varsa koz olarak seçebileceğimiz kağıtların küçüklerini de hesabımıza dahil edebiliriz.\n\n"
			+ "İhale için hesapladığımız sayının 8 gibi bir sayı olması durumunda minimum ihalenin 5 olduğunu düşünürsek 6 söyleyebiliriz ki batma riskimiz azalsın."
			+ " Tabii bunun riskli tarafı da bir başkası bizim ihale sayımızın 1 altını değil de tam olarak bizim sayımızı söylerse bizim yükseltme şansımız olmaz.";
	
	/**
	 * Case where we bid but others raised: the bid returns to us, and we either pass to the
	 * highest bidder or raise.
	 */
	public static final String IHALE_DONME_GIRILDI = "Biz ihaleye girdik ama başka bir kişi veya kişiler ihale sayısını arttırdı.\n\nBu durumda ihale tekrar bize döner ve arttırıp arttırmayacağımıza karar vermemiz gerekir."
			+ "\n\nPas diyerek ihale sayısını en yüksek kişiye ihaleyi bırakabilir ya da kendimiz ihaleyi yükselterek alabiliriz.";

	/**
	 * Case where one player bid and another raised: the bid goes around again and the others are
	 * asked whether they want to raise.
	 */
	public static final String IHALE_DONME_GIRILMEDI = "İhaleye bir kişi girdi ama bir başka kişi ihale sayısını arttırdı.\n\nBu durumda ihale tekrar döner ve diğer kişi veya kişiler ihale sayısını arttırmak isteyip istemedikleri sorulur.";

	/**
	 * General rules covered: four players, 52 cards dealt 13 each and play counterclockwise. The
	 * player right of the dealer bids first, and the winner names trump and leads. Players must
	 * beat the highest card of the led suit, must trump and overtrump when void, and may play
	 * anything when out of trumps. Of the trump-lead variants, the one the text says this game
	 * uses matches the third entry of Ayar.kozKuralString. Scoring and the game's end are left
	 * out.
	 */
	public static final String GENEL_OYUN_KURALLARI = "Standart batak oyunu 4 kişi ve 52 kağıtlık deste ile oynanan bir iskambil oyunudur. Birden fazla türü (ihale, eşli ihale, koz maça, gömmeli, 3-5-8) vardır ancak burada yalnızca normal ihale oyununa değineceğiz.\n\n"
			+ "İlk kural olarak oyunun dönme yönü saat yönünün tersi olduğunu söyleyebiliriz.\n\n"
			+ "52 kart karıştırıldıktan sonra tüm oyunculara 13'er adet dağıtılır (Her oyuncuya birer ikişer ya da dağıtanın keyfine göre ya da oynadığınız çevreye göre).\n\n"
			+ "Kağıt dağıtımından sonra ihale başlar. Kağıt dağıtımı yapan oyuncunun sağındaki oyuncu ilk ihaleyi söyler. Her oyuncu elindeki kağıtlara göre kaç kağıt alıp alamayacağının hesabını yapar. İhaleyi alan kişi kozu söyler.\n\n"
			+ "Koz, en yüksek alır sayısını söyleyen kişinin belirlediği karo, maça, kupa, sinek serilerinden bir tanesidir ve olmayan bir seri oynandığı sırada atılan kağıttır basitçe.\n\n"
			+ "Oyunu ihaleyi alan kişi ilk kağıdı atarak başlatır. Sırası gelen oyuncu yerdeki en büyük kağıttan daha yükseğini atmak zorundadır ve en yüksek kağıdı atan kişi yeri alır. (Büyükten küçüğe kağıt sıralaması : A(As) K(Papaz) Q(Kız-Dam) J(Bacak-Vale) 10 9 8 7 6 5 4 3 2)\n\n"
			+ "Sırası gelen kişinin elinde aynı seriden kağıt olmaması durumunda koz atmak zorundadır ve eğer yerde başka bir koz daha varsa bu kağıdın daha yükseğini atmak zorundadır. Bu durumda yeri en yüksek kozu atan kişi alır.\n\n"
			+ "Kişinin elinde koz da olmaması durumunda ise istediği herhangi bir kağıdı atabilir. Burada önemli olan ince nokta atılacak kağıdın doğru seçilmesidir ki kozların bittiği son kağıtlarda yeri alma şansı olsun.\n\n"
			+ "Koz serisi o oyunun en iyi değerli serisidir. Bu yüzden oyun süresince özellikle ihaleye girilmişse eğer çıkan koz sayısı, kimin hangi anda çıktığı gibi durumlar takip edilmelidir.\n\n"
			+ "Koz oynamak için birden fazla düşünce bulunmaktadır. Bazı yörelerde ve genel olarak bir kişi bir seriye çakmadan koz atamaz şeklinde bir kural uygulanıyor ve bizim oyunumuzda da bu kuralı baz alarak oyunu öğreniyor olacağız. Diğer kurallardan biri en büyük 3 kartınız varsa (A-K-Q) ilk olarak bunları atmak kaydıyla koz oynayabiliyorsunuz, bir diğer kural çeşidi ise oyunun herhangi anında koz ile başlayabiliyorsunuz.\n\n"
			+ "Kağıtlar bittikten sonra herkesin aldığı seri sayısı yazılır ve oyun sonuna gelinmediyse eğer bir sonraki kişi kağıtları dağıtır.\n\n"
			+ "Oyun bitişi yine yöreye göre veya oynanılan çevreye göre olmakla birlikte genel olarak bir kişinin 51 sayıya varması ya da 11 elin tamamlamasıyla olur. Ancak biz oyun bitiş ve yazboz senaryolarına şuan için değinmeyeceğiz. Zaten ilk defa birileriyle oynarken de yazbozu size bırakmazlar :)\n\n"
			+ "Son olarak ise; kupa kızı atıldığında üzerine sinek valesinin atılmaması gerektiğini ve \"kupa kızı sinek valesi\" şarkısını hatırlatalım :)";
	
	/**
	 * App introduction: the goal is a general outline of batak, and each info screen is scrolled
	 * and closed with the "Anladım" button. The four corner icons open settings, the rules, the
	 * last suggested info screen and the trump suit; the lower area shows the count of trumps
	 * played, and the player's own cards are at the bottom.
	 */
	public static final String OYUN_BILGI = "Bu uygulamanın/oyunun amacı batak oyununu hiç bilmeyen bir kişiye tüm incelikleri ile öğretmeye çalışmak yerine oyunu genel hatları ile öğretmektir.\n\n"
			+ "Bu uygulama sayesinde arkadaşlarınızla batak masasına yancı olarak değil artık bir oyuncu olarak oturmanız hedeflenmektedir. Bu şekilde sürekli sorular sorarak masada öğrenmeye çalışmak yerine direkt olarak oyuna dahil olabilirsiniz.\n\n"
			+ "Tüm bilgi ekranlarını kaydırarak en alttaki \"Anladım\" butonu ile oyuna devam edebilirsiniz.\n\n"
			+ "Uygulama ekranı;\n"
			+ "Sol üstteki ikona tıklayarak oyun ayarlarına girebilirsiniz,\n"
			+ "Sağ üstteki ikona tıklayarak oyunun genel kurallarını okuyabilirsiniz,\n"
			+ "Sol alttaki ikona tıklayarak sizin için önerilmiş olan son bilgi ekranını tekrar görüntüleyebilirsiniz,\n"
			+ "Sağ alttaki ikon ise size oyunun koz serisini göstermektedir,\n"
			+ "Oyun alanının alt bölümünde oyun sırasında çıkan koz sayısı gösterilmektedir,\n"
			+ "En altta ise size ait kartlar gösterilmektedir.";

}
