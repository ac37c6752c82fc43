<%@ include file="/content/menu.jspf"%>
<h2>${vo_reserve.name}</h2>
<img src="${vo_reserve.pic_url}" width="120">
<p>감독 ${vo_reserve.director} | 개봉 ${vo_reserve.opendate} | 예매 ${vo_reserve.tick} | 평점 ${vo_reserve.review}</p>
<p>${vo_reserve.content}</p>
<a href="reserve.do">예매하러 가기</a>
</body></html>
