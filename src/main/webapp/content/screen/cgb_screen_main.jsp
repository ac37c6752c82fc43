<%@ include file="/content/menu.jspf"%>
<h2>상영관</h2>
<ul>
	<li><a href="screen_theater.do">특별관 안내</a></li>
	<li><a href="screenlist.do">상영관 소식</a></li>
</ul>
</body></html>
