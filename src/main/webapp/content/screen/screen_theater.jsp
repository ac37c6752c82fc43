<%@ include file="/content/menu.jspf"%>
<h2>특별관 안내</h2>
<p>4DX, IMAX, 리클라이너관을 운영합니다.</p>
<a href="screen.do">상영관</a>
</body></html>
